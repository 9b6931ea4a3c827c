/*
 * Concrete, empty subclass whose instances carry the inherited default ids.
 */
package com.alvelio.bk;

public class CM2Const extends BaseConstance{
        
}
