/*
 * A String-only view of an alarm retry row. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.callarix.cam.spnmw.app.dtos.model;

import lombok.Data;

@Data
public class AlarmRetriesModel {

	private String portabilityId;
	private String numberPort;
	private String donorOperator;
	private String observations;
	private String reportedDate;
	private String distributor;
	private String sellerName;
	private String reportedTime;

}
