package com.IxvoRa;

import com.CS.BaseAct;

public class frmRegisterShow extends BaseAct {
}
