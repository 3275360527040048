package com.callarix.cam.spnmw.app.service.impl;

import com.callarix.cam.spnmw.app.repository.SendAlarmRepository;
import com.callarix.cam.spnmw.app.service.SendAlarmService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SendAlarmServiceImpl implements SendAlarmService {

	@Autowired
	SendAlarmRepository alarmRetriesRepository;
	
	private final Logger logger = LoggerFactory.getLogger(SendAlarmServiceImpl.class);

	@Override
	public void callProcedure(String type, String fileName) {
		logger.info("<<INICIADO: Proceso de Envio de Alarma>>");
		// Any exception from the repository call is only logged by its message and then swallowed.
		// Callers never see a failure, and the closing log line is always written.
		try {
			logger.info("Calling process");
			alarmRetriesRepository.callSendAlarmRetriesProcess(type, fileName, "0", "N/A");
			
		} catch (Exception e) {
			logger.error("Error calling SendAlarmRetries process, message: {}", e.getMessage());
		}
		logger.info("<< TERMINADO: Proceso de Envio de Alarma>> \n");
	}

}
