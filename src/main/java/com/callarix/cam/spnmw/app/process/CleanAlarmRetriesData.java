/*
 * Contract for a job that clears the alarm retries data in one call.
 */
package com.callarix.cam.spnmw.app.process;

public interface CleanAlarmRetriesData {

	void cleanAlarmRetries();
}
