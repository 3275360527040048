/*
 * Contract for a job that runs the alarm retries reporting process in one call.
 */
package com.callarix.cam.spnmw.app.process;

public interface AlarmRetriesReportingProcess {

	void executeProcess();
}
