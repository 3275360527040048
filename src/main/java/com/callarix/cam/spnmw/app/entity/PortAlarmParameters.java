package com.callarix.cam.spnmw.app.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One named parameter of TC_PORT_PARAM_RETRIES: the retry thresholds that the alarm query reads
 * and the cron expressions of the scheduled jobs. The id has no generator.
 */
@Entity(name = "PortAlarmParameters")
@Table(name = "TC_PORT_PARAM_RETRIES")
public class PortAlarmParameters {

	@Id
	@Column(name = "ID")
	private Long id;

	@Column(name = "NOMBRE")
	private String name;

	/**
	 * Holds both retry counts such as "3" and cron expressions as text, so each reader has to
	 * parse the value itself.
	 */
	@Column(name = "VALOR")
	private String value;

	public String getValue() {
		return value;
	}
}
