/*
 * Runs the same six steps as AlarmRetriesReportingExecute: it translates alarmed transactions,
 * generates and uploads the file, saves its route, calls the ALARMA procedure and updates the
 * route status. There is no @Scheduled annotation, so it runs only when a caller invokes
 * executeProcess.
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
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class AlarmRetriesReportingExecuteDev implements AlarmRetriesReportingProcess {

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

	private final Logger logger = LoggerFactory.getLogger(AlarmRetriesReportingExecuteDev.class);

	@Override
	@Transactional
	public void executeProcess() {
		// A blank line is logged first so that the start of each run stands apart in the log.
		logger.info("\n");
		logger.info(" <<INICIADO:  Proceso de envio de Alarma >>");
		try {
			alarmRetriesService.translateAlarmedTransact();

			final MultipartFile file = excelService.generateExcel();

			FileExcelRouteDTO fileRoute = sftpConnectionService.uploadFile(file);

			FileExcelRouteDTO excelRoute = fileExcelRouteService.saveExcelRoute(fileRoute);

			sendAlarmService.callProcedure("ALARMA", fileRoute.getName());

			fileExcelRouteService.updateStatusExcelRoute(excelRoute.getId());

		} catch (Exception e) {
			// Concatenating the exception logs its toString, which is the class name plus the
			// message, rather than the message alone. No stack trace is written.
			logger.error("Error executing process, message: " + e);
		}
		logger.info("<<TERMINADO:  Proceso de envio de Alarma >>");
	}
}
