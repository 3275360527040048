/*
 * Runs a scheduled report in six steps. It calls alarmRetriesService.translateAlarmedTransact,
 * builds a file with excelService.generateExcel, and passes that file to
 * sftpConnectionService.uploadFile. It then saves the returned route, calls a procedure with
 * ALARMA and the file name, and updates the saved route's status. Any exception stops the
 * remaining steps and is only logged.
 */
package com.callarix.cam.spnmw.app.process.impl;

import com.callarix.cam.spnmw.app.dtos.model.FileExcelRouteDTO;
import com.callarix.cam.spnmw.app.process.AlarmRetriesReportingProcess;
import com.callarix.cam.spnmw.app.service.AlarmRetriesService;
import com.callarix.cam.spnmw.app.service.ExcelService;
import com.callarix.cam.spnmw.app.service.FileExcelRouteService;
import com.callarix.cam.spnmw.app.service.SFTPConnectionService;
import com.callarix.cam.spnmw.app.service.SendAlarmService;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class AlarmRetriesReportingExecute implements AlarmRetriesReportingProcess {

	@Autowired
	private AlarmRetriesService alarmRetriesService;

	@Autowired
	private ExcelService excelService;

	@Autowired
	private SFTPConnectionService sftpConnectionService;

	@Autowired
	private FileExcelRouteService fileExcelRouteService;

	@Autowired
	private SendAlarmService sendAlarmService;

	private final Logger logger = LoggerFactory.getLogger(AlarmRetriesReportingExecute.class);

	@Override
	@Scheduled(cron = "#{@getAlarmCronValue}")
	@Transactional
	public void executeProcess() {
		logger.info("Starting process executeProcess()");
		try {
			alarmRetriesService.translateAlarmedTransact();

			final MultipartFile file = excelService.generateExcel();

			FileExcelRouteDTO fileRoute = sftpConnectionService.uploadFile(file);

			FileExcelRouteDTO excelRoute = fileExcelRouteService.saveExcelRoute(fileRoute);

			sendAlarmService.callProcedure("ALARMA", fileRoute.getName());

			// This runs last and uses the id of the saved record, so the status changes only after
			// the upload, the save and the procedure call have all returned.
			fileExcelRouteService.updateStatusExcelRoute(excelRoute.getId());

		} catch (Exception e) {
			// The exception is caught here, so neither the scheduler nor the transactional wrapper
			// sees it, and only its message is logged.
			logger.error("Error executing process, message: {}", e.getMessage());
		}
		logger.info("Ending process executeProcess()");
	}
}
