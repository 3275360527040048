/*
 * Maps a row of TC_FILE_EXCEL_ROUTES, recording a file's name, route and status together with a
 * creation timestamp. A sequence supplies the id on insert, and the timestamp defaults to the
 * moment the object is built.
 */
package com.callarix.cam.spnmw.app.entity;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "TC_FILE_EXCEL_ROUTES")
@SequenceGenerator(name = "TC_FILE_EXCEL_ROUTES_SQ", sequenceName = "TC_FILE_EXCEL_ROUTES_SQ", initialValue = 1, allocationSize = 1)
public class FileExcelRoute {

	@Id
	@GeneratedValue(generator = "TC_FILE_EXCEL_ROUTES_SQ", strategy = GenerationType.SEQUENCE)
	private Long id;

	@Column(name = "FILE_NAME")
	private String name;

	@Column(name = "ROUTE")
	private String route;

	/**
	 * Status is free text, and nothing here limits which values it may hold.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * This default applies only through the no-argument constructor. The five-argument constructor
	 * overwrites it with its parameter, so passing null there leaves CREATED_AT null.
	 */
	@Column(name = "CREATED_AT")
	private LocalDateTime localDateTime = LocalDateTime.now();

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRoute() {
		return route;
	}

	public String getStatus() {
		return status;
	}

	public LocalDateTime getLocalDateTime() {
		return localDateTime;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setRoute(final String route) {
		this.route = route;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setLocalDateTime(final LocalDateTime localDateTime) {
		this.localDateTime = localDateTime;
	}

	public FileExcelRoute(final Long id, final String name, final String route, final String status, final LocalDateTime localDateTime) {
		this.id = id;
		this.name = name;
		this.route = route;
		this.status = status;
		this.localDateTime = localDateTime;
	}

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public FileExcelRoute() {
		super();
	}
}
