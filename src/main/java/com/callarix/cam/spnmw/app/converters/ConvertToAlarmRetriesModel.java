/*
 * Maps alarm retry entities to all-String models. Null fields become empty strings, so consumers
 * never see null.
 */
package com.callarix.cam.spnmw.app.converters;

import com.callarix.cam.spnmw.app.dtos.model.AlarmRetriesModel;
import com.callarix.cam.spnmw.app.entity.AlarmRetries;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ConvertToAlarmRetriesModel {

	public static List<AlarmRetriesModel> convert(List<AlarmRetries> list) {
		return list.stream().map(item -> {

			AlarmRetriesModel model = new AlarmRetriesModel();
			// A null id becomes an empty string, and any other id becomes its toString text.
			model.setPortabilityId(item.getPortabilityId() == null ? "" : item.getPortabilityId().toString());
			model.setNumberPort(verifyItem(item.getNumberPort()));
			model.setDonorOperator(verifyItem(item.getDonorOperator()));
			model.setObservations(verifyItem(item.getObservations()));
			// reportedDate has no null guard, so it must be set on every entity.
			Date date = new Date(item.getReportedDate().getTime());
			// java.sql.Date prints as year-month-day, so any time of day is dropped here.
			model.setReportedDate(verifyItem(date.toString()));
			model.setDistributor(verifyItem(item.getDistributor()));
			model.setSellerName(verifyItem(item.getSellerName()));
			model.setReportedTime(verifyItem(item.getReportedTime()));
			return model;

		}).collect(Collectors.toList());
	}

	/**
	 * Returns an empty string for null and returns any other value unchanged.
	 */
	private static String verifyItem(String item) {
		if (item == null)
			return "";

		return item;
	}

}
