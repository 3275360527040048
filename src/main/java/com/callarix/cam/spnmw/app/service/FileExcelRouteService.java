/*
 * Contract for saving a file's name and route, marking that record sent by id, and fetching a
 * route response.
 */
package com.callarix.cam.spnmw.app.service;

import com.callarix.cam.spnmw.app.dtos.model.FileExcelRouteDTO;
import com.callarix.cam.spnmw.app.dtos.response.FileExcelRouteResponse;

public interface FileExcelRouteService {
    FileExcelRouteDTO saveExcelRoute(FileExcelRouteDTO file);
    void updateStatusExcelRoute(Long id);

    FileExcelRouteResponse getExcelRoute();
}
