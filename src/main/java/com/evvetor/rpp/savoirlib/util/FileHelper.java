/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.evvetor.rpp.savoirlib.util;

public class FileHelper
{
}
