/*
 * Contract supplying the transactions that AlarmRetriesServiceImp turns into alarm report rows.
 */
package com.callarix.cam.spnmw.app.service;

import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;

import java.util.List;

public interface TransactRetriesService {

    List<DataToTransferModel> getAlarmedTransacts();
}
