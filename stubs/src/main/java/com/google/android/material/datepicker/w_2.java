// Stand-in for the data binding library's generated click listener (OnClickListener of the
// generated callback package) under the obfuscated name it got merged into: hands each click to
// the binding's handler together with the source id of the view.
package com.google.android.material.datepicker;

import android.view.View;

import nc.ClickHandler;

public final class w_2 implements View.OnClickListener {

    public final ClickHandler listener;

    public final int sourceId;

    public w_2(ClickHandler listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
