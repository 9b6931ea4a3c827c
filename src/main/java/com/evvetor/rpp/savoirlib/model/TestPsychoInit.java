/*
 * Subclass that adds no members to its base class.
 */
package com.evvetor.rpp.savoirlib.model;

public class TestPsychoInit extends com.alvelio.bk.model.TestPsychoInit {
}
