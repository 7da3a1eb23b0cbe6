package com.IxvoRa;

import com.CS.BaseAct;

public class frmxishubucang extends BaseAct {
}
