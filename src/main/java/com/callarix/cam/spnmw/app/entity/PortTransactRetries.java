/*
 * Maps a row of TC_PORT_TRANSAC_RETRIES, pairing a transaction id with the number to port,
 * observations, retry count, modification date, portability id, seller, distributor and channel
 * type. The id is not generated. The class can be built empty for JPA, or filled in one call
 * through the nine-argument constructor.
 */
package com.callarix.cam.spnmw.app.entity;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TC_PORT_TRANSAC_RETRIES")
public class PortTransactRetries {

	/**
	 * No generator is declared, so the caller must supply this key, which uses the same
	 * TCPORTTRANSACID column name as PortTransact, before persisting.
	 */
	@Id
	@Column(name = "TCPORTTRANSACID")
	private Long id;

	@Column(name = "NUMERO_PORTAR")
	private String numberPort;

	@Column(name = "OBSERVACIONES")
	private String observations;

	/**
	 * The retry count is held as a String, so any comparison or arithmetic on it needs an explicit
	 * parse first.
	 */
	@Column(name = "RETRIES")
	private String retries;

	/**
	 * LocalDate keeps only the calendar day, so no time of modification is stored.
	 */
	@Column(name = "MODIFICADO_EL")
	private LocalDate modifiedAt;

	@Column(name = "PORTID")
	private Long portabilityId;

	@Column(name = "EJECUTIVO")
	private String sellerName;

	@Column(name = "DISTRIBUIDOR")
	private String distributor;

	@Column(name = "TIPO_CANAL")
	private String typeChannel;

	public Long getId() {
		return id;
	}

	public String getNumberPort() {
		return numberPort;
	}

	public String getObservations() {
		return observations;
	}

	public String getRetries() {
		return retries;
	}

	public LocalDate getModifiedAt() {
		return modifiedAt;
	}

	public Long getPortabilityId() {
		return portabilityId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getDistributor() {
		return distributor;
	}

	public String getTypeChannel() {
		return typeChannel;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setNumberPort(final String numberPort) {
		this.numberPort = numberPort;
	}

	public void setObservations(final String observations) {
		this.observations = observations;
	}

	public void setRetries(final String retries) {
		this.retries = retries;
	}

	public void setModifiedAt(final LocalDate modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public void setPortabilityId(final Long portabilityId) {
		this.portabilityId = portabilityId;
	}

	public void setSellerName(final String sellerName) {
		this.sellerName = sellerName;
	}

	public void setDistributor(final String distributor) {
		this.distributor = distributor;
	}

	public void setTypeChannel(final String typeChannel) {
		this.typeChannel = typeChannel;
	}

	/**
	 * Arguments are positional: id and portabilityId are both Long, and six of the others are
	 * String, so swapping two arguments of the same type still compiles.
	 */
	public PortTransactRetries(Long id, String numberPort, String observations, String retries, LocalDate modifiedAt, Long portabilityId,
			String sellerName, String distributor, String typeChannel) {
		this.id = id;
		this.numberPort = numberPort;
		this.observations = observations;
		this.retries = retries;
		this.modifiedAt = modifiedAt;
		this.portabilityId = portabilityId;
		this.sellerName = sellerName;
		this.distributor = distributor;
		this.typeChannel = typeChannel;
	}

	public PortTransactRetries() {
		super();
	}
}
