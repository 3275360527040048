package com.callarix.cam.spnmw.app.service;

public interface SendAlarmService {

    /**
     * Runs the alarm sending procedure for one recipient and subject.
     */
    void callProcedure(String recipient, String subject);

}
