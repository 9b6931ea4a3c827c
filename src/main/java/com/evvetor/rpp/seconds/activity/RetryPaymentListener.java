/*
 * Handles the positive button of the existing-subscription dialog by calling requestPayment, so
 * the phone-length check and the request run exactly as on the direct path.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.DialogInterface;

class RetryPaymentListener implements DialogInterface.OnClickListener {

    private final PaiementCongoActivity activity ;
    RetryPaymentListener(PaiementCongoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.requestPayment();
    }
}
