/*
 * Holds the reply text and flags that ControlComm shares; Init resets them all.
 */
package com.COM;

public class InterfaceCOM {
	//接收到的命令到这里了
	public String ls_StrRevc="";
	boolean isOK=false;
	boolean isStop=false;
	int SendType=0;
	int WriteMode=0;
	
	public void Init(){
		ls_StrRevc="";
		isOK=false;
		isStop=false;
		SendType=0;
		WriteMode=0;
	}
}
