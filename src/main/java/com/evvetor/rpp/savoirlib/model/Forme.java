/*
 * Empty subclass that inherits all state and behaviour from the library Forme.
 */
package com.evvetor.rpp.savoirlib.model;

public class Forme extends com.alvelio.bk.model.Forme {

}
