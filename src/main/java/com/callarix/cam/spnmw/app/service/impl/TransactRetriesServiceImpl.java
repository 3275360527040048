/*
 * Fetches alarmed transaction rows from the repository and hands them to ConvertToDataExportModel,
 * which builds the DataToTransferModel list returned to callers.
 */
package com.callarix.cam.spnmw.app.service.impl;

import com.callarix.cam.spnmw.app.converters.ConvertToDataExportModel;
import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;
import com.callarix.cam.spnmw.app.repository.PortTransactRetriesRepository;
import com.callarix.cam.spnmw.app.service.TransactRetriesService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransactRetriesServiceImpl implements TransactRetriesService{

	@Autowired
	private PortTransactRetriesRepository transactRetriesRepository;

	private final Logger logger = LoggerFactory.getLogger(TransactRetriesService.class);
		
	@Override
	public List<DataToTransferModel> getAlarmedTransacts() {
		
		// Each row comes back as a map, and this method returns whatever the converter builds from
		// those maps without filtering or changing it.
		List<Map<DataToTransferModel, Object>> list = transactRetriesRepository.findAllAlarmedTransacts();
		return ConvertToDataExportModel.convert(list);
	}

	
}
