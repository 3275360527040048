/*
 * Contract that uploads a file and returns its name and remote path.
 */
package com.callarix.cam.spnmw.app.service;

import com.callarix.cam.spnmw.app.dtos.model.FileExcelRouteDTO;

import org.springframework.web.multipart.MultipartFile;

public interface SFTPConnectionService {

    FileExcelRouteDTO uploadFile(MultipartFile file);

}
