/*
 * These unit tests call the two static converters without Spring: query-result maps become
 * DataToTransferModel, and AlarmRetries entities become AlarmRetriesModel. Missing text becomes an
 * empty string. Missing numbers and dates in the transfer model stay null.
 */
package com.callarix.cam.spnmw.app.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.callarix.cam.spnmw.app.dtos.model.AlarmRetriesModel;
import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;
import com.callarix.cam.spnmw.app.entity.AlarmRetries;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConvertersTest {

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void queryRowsKeepNumericIdsAndTurnNullTextIntoEmpty() {
		// The raw cast lets maps keyed by field-name strings fit the declared key type. The
		// second, empty row covers the case where every column is missing.
		List<Map<DataToTransferModel, Object>> rows = List.of((Map) Map.of("numberPort", "55550001",
				"portabilityId", BigInteger.valueOf(1001)), Map.of());

		List<DataToTransferModel> models = ConvertToDataExportModel.convert(rows);

		assertEquals("55550001", models.get(0).getNumberPort());
		// A BigInteger id, as returned for a numeric column, is expected back as the Long 1001.
		assertEquals(1001L, models.get(0).getPortabilityId());
		assertEquals("", models.get(0).getObservations());
		assertEquals("", models.get(1).getNumberPort());
		assertNull(models.get(1).getPortabilityId());
		assertNull(models.get(1).getModifiedAt());
	}

	@Test
	void reportRowsBecomeTextWithEmptyForNull() {
		AlarmRetries entity = new AlarmRetries();
		entity.setNumberPort("55550001");
		entity.setReportedDate(java.sql.Timestamp.valueOf("2026-03-05 14:07:09"));

		AlarmRetriesModel model = ConvertToAlarmRetriesModel.convert(List.of(entity)).get(0);

		assertEquals("", model.getPortabilityId());
		assertEquals("55550001", model.getNumberPort());
		assertEquals("", model.getDonorOperator());
		// The timestamp is expected to give its date part here, while reportedTime comes out
		// empty.
		assertEquals("2026-03-05", model.getReportedDate());
		assertEquals("", model.getReportedTime());
	}
}
