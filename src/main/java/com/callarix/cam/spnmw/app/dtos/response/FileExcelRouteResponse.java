package com.callarix.cam.spnmw.app.dtos.response;

/**
 * Return type of FileExcelRouteService.getExcelRoute(); no member is read yet.
 */
public class FileExcelRouteResponse {
}
