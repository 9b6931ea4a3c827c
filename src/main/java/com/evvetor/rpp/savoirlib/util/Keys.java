package com.evvetor.rpp.savoirlib.util;

/**
 * Preference and extra keys used by the subscription screens.
 */
public class Keys {

    /** Key of the subscription pack ("P0" = none), the same preference as IConstant's. */
    public static final String SUBSCRIPTION = IConstant.REF_PACK_ABONNEMENT;
}
