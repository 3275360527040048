/*
 * Maps one row of the TC_ALARM_RETRIES_EXCELDATA table to a JPA entity holding a portability id,
 * the number to port, the donor operator, observations, the reported day and time, and a
 * distributor and seller name. The id is drawn from a database sequence on insert. Every other
 * field is read and written as-is through its getter and setter, with no checks or defaults.
 */
package com.callarix.cam.spnmw.app.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * With allocationSize 1 the provider fetches one sequence value per insert instead of caching a
 * block, so ids follow the database sequence directly. JPQL queries must refer to this entity by
 * the name AlarmRetries.
 */
@Entity(name = "AlarmRetries")
@Table(name = "TC_ALARM_RETRIES_EXCELDATA")
@SequenceGenerator(name = "TC_ALARM_RETRIES_EXCELDATA_SQ", sequenceName = "TC_ALARM_RETRIES_EXCELDATA_SQ", initialValue = 1,
		allocationSize = 1)
public class AlarmRetries {

	@Id
	@GeneratedValue(generator = "TC_ALARM_RETRIES_EXCELDATA_SQ", strategy = GenerationType.SEQUENCE)
	private Long id;

	@Column(name = "PORT_ID")
	private Long portabilityId;

	@Column(name = "NUMERO_PORTAR")
	private String numberPort;

	@Column(name = "OPERADOR_DONANTE")
	private String donorOperator;

	@Column(name = "OBSERVACIONES")
	private String observations;

	@Column(name = "DIA_REPORTADO")
	private Date reportedDate;

	@Column(name = "DISTRIBUIDOR")
	private String distributor;

	@Column(name = "EJECUTIVO")
	private String sellerName;

	/**
	 * The reported time has its own text column beside DIA_REPORTADO, so it is stored exactly as
	 * given and is never parsed or combined with the date.
	 */
	@Column(name = "HORA_REPORTADO")
	private String reportedTime;

	public Long getId() {
		return id;
	}

	public Long getPortabilityId() {
		return portabilityId;
	}

	public String getNumberPort() {
		return numberPort;
	}

	public String getDonorOperator() {
		return donorOperator;
	}

	public String getObservations() {
		return observations;
	}

	public Date getReportedDate() {
		return reportedDate;
	}

	public String getDistributor() {
		return distributor;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getReportedTime() {
		return reportedTime;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setPortabilityId(final Long portabilityId) {
		this.portabilityId = portabilityId;
	}

	public void setNumberPort(final String numberPort) {
		this.numberPort = numberPort;
	}

	public void setDonorOperator(final String donorOperator) {
		this.donorOperator = donorOperator;
	}

	public void setObservations(final String observations) {
		this.observations = observations;
	}

	public void setReportedDate(final Date reportedDate) {
		this.reportedDate = reportedDate;
	}

	public void setDistributor(final String distributor) {
		this.distributor = distributor;
	}

	public void setSellerName(final String sellerName) {
		this.sellerName = sellerName;
	}

	public void setReportedTime(final String reportedTime) {
		this.reportedTime = reportedTime;
	}
}
