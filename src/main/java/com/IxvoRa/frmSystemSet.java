package com.IxvoRa;

import com.CS.BaseAct;

public class frmSystemSet extends BaseAct {
}
