/*
 * Contract for filling the alarm report table, reading it for export and emptying it.
 */
package com.callarix.cam.spnmw.app.service;

import com.callarix.cam.spnmw.app.dtos.model.AlarmRetriesModel;

import java.util.List;

public interface AlarmRetriesService {
    void translateAlarmedTransact();
    List<AlarmRetriesModel>getDataToExport();
    void deleteAll();
}
