/*
 * Empty subclass that inherits all state and behaviour from the library ContenuExamenAnterieur.
 */
package com.evvetor.rpp.savoirlib.model;

public class ContenuExamenAnterieur extends com.alvelio.bk.model.ContenuExamenAnterieur {

}
