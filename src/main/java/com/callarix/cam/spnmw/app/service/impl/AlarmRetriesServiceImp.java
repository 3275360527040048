/*
 * Copies the transactions supplied by TransactRetriesService into new AlarmRetries entities, reads
 * saved rows back as models for the Excel export, and can empty the table. The report date set on
 * each entity during the copy is the field the export query filters on.
 */
package com.callarix.cam.spnmw.app.service.impl;

import com.google.gson.Gson;
import com.callarix.cam.spnmw.app.converters.ConvertToAlarmRetriesModel;
import com.callarix.cam.spnmw.app.dtos.model.AlarmRetriesModel;
import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;
import com.callarix.cam.spnmw.app.entity.AlarmRetries;
import com.callarix.cam.spnmw.app.repository.AlarmRetriesRepository;
import com.callarix.cam.spnmw.app.service.AlarmRetriesService;
import com.callarix.cam.spnmw.app.service.TransactRetriesService;

import java.time.LocalTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmRetriesServiceImp implements AlarmRetriesService {

    @Autowired
    private AlarmRetriesRepository alarmRetriesRepository;
    @Autowired
    private TransactRetriesService transactRetriesService;
    private final Logger logger = LoggerFactory.getLogger(AlarmRetriesServiceImp.class);
    private final Gson gson = new Gson();

    /**
     * Runs the whole copy in one transaction; a failure is logged and thrown on to the caller.
     */
    @Transactional
    @Override
    public void translateAlarmedTransact() {
        logger.info("<<INICIADO: Traslado de numeros a tabla de Reporte>>");
        try {
            List<DataToTransferModel> alarmedTransacts = transactRetriesService.getAlarmedTransacts();
            List<AlarmRetries> alarmRetries = alarmedTransacts.stream().map(item -> {
                AlarmRetries alarmRetry = new AlarmRetries();
                alarmRetry.setPortabilityId(item.getPortabilityId());
                alarmRetry.setNumberPort(item.getNumberPort());
                alarmRetry.setDonorOperator(item.getDonorOperator());
                alarmRetry.setObservations(item.getObservations());
                // Takes the transaction's modification time, not the copy time, so whether a row
                // appears in the export depends on when its transaction changed.
                alarmRetry.setReportedDate(item.getModifiedAt());
                alarmRetry.setDistributor(item.getDistributor());
                alarmRetry.setSellerName(item.getSellerName());
                // Evaluated per item, giving the unpadded hour 0 to 23, e.g. "9" at 09:15; a run
                // that crosses an hour can stamp two different values.
                alarmRetry.setReportedTime(getHour());
                return alarmRetry;
            }).collect(Collectors.toList());

            // An empty list saves nothing; the inserts commit only when the method returns
            // normally.
            alarmRetriesRepository.saveAll(alarmRetries);

        } catch (Exception e) {
            logger.error("Error: {}", e.getMessage());
            // Rethrowing needs no throws clause because the try body raises only unchecked
            // exceptions, which also makes the transaction roll back.
            throw e;
        }
        logger.info("<<TERMINADO: Traslado de numeros a tabla de Reportes >> \n");
    }

    @Override
    public List<AlarmRetriesModel> getDataToExport() {
        // Reads rows whose reportedDate is on or after CURRENT_DATE minus one and converts them to
        // models.
        List<AlarmRetries> list = alarmRetriesRepository.findDataToExport();
        return ConvertToAlarmRetriesModel.convert(list);
    }
    @Override
    public void deleteAll() {
        // Removes every row, whatever its report date.
        alarmRetriesRepository.deleteAll();
    }

    private String getHour() {
        return Integer.toString(LocalTime.now().getHour());
    }
}
