/*
 * Maps TC_PORT_TRANSAC to a JPA entity carrying only the transaction id, donor operator and
 * product type.
 */
package com.callarix.cam.spnmw.app.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity(name = "PortTransact")
@Table(name = "TC_PORT_TRANSAC")
public class PortTransact {

	/**
	 * No generator is declared, so the caller must set the id before a new row is persisted.
	 */
	@Id
	@Column(name = "TCPORTTRANSACID")
	private Long id;

	@Column(name = "OPERADOR_DONANTE")
	private String donorOperator;

	@Column(name = "TIPO_PRODUCTO")
	private String productType;

	public Long getId() {
		return id;
	}

	public String getDonorOperator() {
		return donorOperator;
	}

	public String getProductType() {
		return productType;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setDonorOperator(final String donorOperator) {
		this.donorOperator = donorOperator;
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}
}
