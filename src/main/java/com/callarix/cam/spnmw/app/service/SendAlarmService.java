package com.callarix.cam.spnmw.app.service;

public interface SendAlarmService {

    /**
     * Runs the alarm sending procedure for an alarm type and the report's file name.
     */
    void callProcedure(String type, String fileName);

}
