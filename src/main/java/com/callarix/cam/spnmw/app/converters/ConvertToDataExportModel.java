/*
 * Converts native-query rows into export models. Each row is a map looked up by String column
 * alias. Text columns default to empty strings, while the id and modifiedAt stay null when absent.
 */
package com.callarix.cam.spnmw.app.converters;

import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ConvertToDataExportModel {

	public static List<DataToTransferModel> convert(List<Map<DataToTransferModel, Object>> data) {

		return data.stream().map(item -> {
			DataToTransferModel model = new DataToTransferModel();
			model.setNumberPort(castString(item.get("numberPort")));
			model.setObservations(castString(item.get("observations")));
			model.setDistributor(castString(item.get("distributor")));
			// Any number is taken (the native query gives bigint as BigInteger); a missing key gives null.
			Number portabilityId = (Number) item.get("portabilityId");
			model.setPortabilityId(portabilityId == null ? null : portabilityId.longValue());
			// A java.sql.Timestamp passes this cast because it extends java.util.Date.
			model.setModifiedAt((Date) item.get("modifiedAt"));
			model.setSellerName(castString(item.get("sellerName")));
			model.setDonorOperator(castString(item.get("donorOperator")));

			return model;
		}).collect(Collectors.toList());

	}

	/**
	 * Returns an empty string for null. Any value that is not a String fails the cast with a
	 * ClassCastException.
	 */
	private static String castString(Object object) {
		if (object == null)
			return "";

		return (String) object;
	}

}
