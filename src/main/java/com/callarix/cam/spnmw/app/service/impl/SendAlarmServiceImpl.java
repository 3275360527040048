/*
 * Runs the send-alarm retries step by passing the caller's type and file name to the repository,
 * with a start log line before the call and an end log line after it.
 */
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
	SendAlarmRepository sendAlarmRepository;
	
	private final Logger logger = LoggerFactory.getLogger(SendAlarmServiceImpl.class);

	@Override
	public void callProcedure(String type, String fileName) {
		logger.info("<<INICIADO: Proceso de Envio de Alarma>>");
		// An exception from the repository call is logged by its message and thrown on to the caller.
		try {
			logger.info("Calling process");
			// The last two arguments are fixed as "0" and "N/A", so only type and fileName differ
			// from one call to the next.
			sendAlarmRepository.callSendAlarmRetriesProcess(type, fileName, "0", "N/A");
			
		} catch (Exception e) {
			logger.error("Error calling SendAlarmRetries process, message: {}", e.getMessage());
			throw e;
		}
		// Reached only when the repository call returns normally, because the catch block always
		// throws.
		logger.info("<< TERMINADO: Proceso de Envio de Alarma>> \n");
	}

}
