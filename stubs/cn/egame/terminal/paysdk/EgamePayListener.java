package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the Telecom billing SDK's purchase listener (EgamePayListener), which no registry
 * serves.
 */
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorCode);

	void payCancel(Map params);
}
