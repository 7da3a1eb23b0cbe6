/*
 * Activity group base that swaps in the context from CustomContextWrapper.wrap as its base, so
 * subclasses start with the saved language applied.
 */
package com.CS;

import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;

public class BaseAct extends ActivityGroup {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = CustomContextWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }

}
