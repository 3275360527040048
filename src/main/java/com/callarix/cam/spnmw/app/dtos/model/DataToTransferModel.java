/*
 * An export row of mapped query columns. Lombok generates its accessors, and portabilityId and
 * modifiedAt may be null.
 */
package com.callarix.cam.spnmw.app.dtos.model;

import java.util.Date;

import lombok.Data;

@Data
public class DataToTransferModel {

	private String numberPort;
	private String observations;
	private String distributor;
	private Long  portabilityId;
	private Date modifiedAt;
	private String sellerName;
	private String donorOperator;
}
