package com.callarix.cam.spnmw.app.dtos.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Name and remote route of an uploaded file; the id is that of its saved route row.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileExcelRouteDTO {

	private Long id;
	/**
	 * The route row keeps the full remote path, which ends with this name.
	 */
	private String name;
	private String route;
}
