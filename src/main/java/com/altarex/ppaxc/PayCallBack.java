/*
 * Single-method callback that receives one of kgzszPay's Pay_* result codes.
 */
package com.altarex.ppaxc;

public interface PayCallBack 
{
	void PayCallback(int ret);
}
