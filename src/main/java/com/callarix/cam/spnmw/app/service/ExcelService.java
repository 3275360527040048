/*
 * Contract for building the alarm report spreadsheet as an in-memory MultipartFile.
 */
package com.callarix.cam.spnmw.app.service;

import org.springframework.web.multipart.MultipartFile;

public interface ExcelService {

    MultipartFile generateExcel();

}
