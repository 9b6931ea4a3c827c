/*
 * Handles the negative button of the existing-subscription dialog. Its click does nothing, so the
 * dialog just closes and no new payment request is sent.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.DialogInterface;

class CancelPaymentListener implements DialogInterface.OnClickListener {

    private final PaiementCongoActivity activity ;
    CancelPaymentListener(PaiementCongoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
