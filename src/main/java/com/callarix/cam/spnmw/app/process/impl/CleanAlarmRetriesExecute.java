/*
 * Calls AlarmRetriesService.deleteAll on a cron schedule and logs the start and end of each run.
 */
package com.callarix.cam.spnmw.app.process.impl;

import com.callarix.cam.spnmw.app.process.CleanAlarmRetriesData;
import com.callarix.cam.spnmw.app.service.AlarmRetriesService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class CleanAlarmRetriesExecute implements CleanAlarmRetriesData {

	@Autowired
	private AlarmRetriesService alarmRetriesService;
	
	private final Logger logger = LoggerFactory
			.getLogger(CleanAlarmRetriesExecute.class);

	@Override
	@Scheduled(cron = "#{@getCleanCronValue}")
	public void cleanAlarmRetries() {
        logger.info("\n");
        
        logger.info("<<INICIADO: Proceso de Eliminacion de datos temporales >>");
		try {
			alarmRetriesService.deleteAll();
		} catch (Exception e) {
			// This log line is fixed text, so the exception's type and message are not recorded,
			// and the run still ends normally.
			logger.error("Error Processing cleanAlarmRetries");
		}
		logger.info("<<TERMINADO: Proceso de Eliminacion de datos temporales >>");
	}
}
