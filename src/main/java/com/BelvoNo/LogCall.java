/*
 * Callback contract with three hooks; exportFail receives a file name.
 */
package com.BelvoNo;

public interface LogCall {
    void noUSBDriveDetect();
    void exportSuccess();
    void exportFail(String fileName);
}
