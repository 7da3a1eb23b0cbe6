/*
 * Callback that receives a result string on success or on error.
 */
package com.Http;

public interface CallBack
{

    public void onSuccess(String result);
    public void onError(String result);
}
