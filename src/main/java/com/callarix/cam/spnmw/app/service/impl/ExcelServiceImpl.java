/*
 * Builds an .xlsx report from the rows AlarmRetriesService returns for export and hands it back as
 * a MultipartFile backed by an in-memory byte buffer. A styled header row and one plain row per
 * record go to a sheet named Data; the columns are then sized, the file is named by timestamp, and
 * the bytes are wrapped.
 */
package com.callarix.cam.spnmw.app.service.impl;

import com.google.gson.Gson;
import com.callarix.cam.spnmw.app.dtos.model.AlarmRetriesModel;
import com.callarix.cam.spnmw.app.service.AlarmRetriesService;
import com.callarix.cam.spnmw.app.service.ExcelService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ExcelServiceImpl implements ExcelService {

    @Autowired
    private AlarmRetriesService alarmRetriesService;
    private final Logger logger = LoggerFactory.getLogger(ExcelServiceImpl.class);
    private final Gson gson = new Gson();

    @Override
    public MultipartFile generateExcel() {
        logger.info("<<INICIADO: Proceso generacion de Archivo >>");

        List<AlarmRetriesModel> data = alarmRetriesService.getDataToExport();

        // Checked before the workbook is opened and outside the try, so this exception reaches the
        // caller with its message unchanged rather than rewrapped.
        if (data.isEmpty()) {
            throw new RuntimeException("INFO: No hay datos para generar Archivo Excel");
        }
        // Both resources close after the return value is built; closing a ByteArrayOutputStream
        // has no effect, so the returned file can still read its bytes.
        try (Workbook workbook = new XSSFWorkbook();
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {

            Sheet sheet = workbook.createSheet("Data");
            Row headerRow = sheet.createRow(0);

            headerRow.createCell(0).setCellValue("NUMERO");
            headerRow.createCell(1).setCellValue("OPERADOR");
            headerRow.createCell(2).setCellValue("MOTIVO DE RECHAZO");
            headerRow.createCell(3).setCellValue("ID PORTABILIDAD");
            headerRow.createCell(4).setCellValue("DIA");
            headerRow.createCell(5).setCellValue("DISTRIBUIDOR");
            headerRow.createCell(6).setCellValue("EJECUTIVO");
            headerRow.createCell(7).setCellValue("HORA REPORTADO");

            // One style object is shared by all eight header cells; data rows keep the default
            // style.
            CellStyle headerStyle = workbook.createCellStyle();
            styleCells(headerStyle, workbook);
            headerRow.forEach(cell -> cell.setCellStyle(headerStyle));

            int rowNum = 1;
            for (AlarmRetriesModel item : data) {
                Row row = sheet.createRow(rowNum++);

                // A null field becomes an empty string, so each data row has cells 0 to 7; only
                // the operator is upper-cased, e.g. "movil" becomes "MOVIL".
                row.createCell(0).setCellValue(item.getNumberPort() == null ? "" : item.getNumberPort());
                row.createCell(1).setCellValue(item.getDonorOperator() == null ? "" : item.getDonorOperator().toUpperCase());
                row.createCell(2).setCellValue(item.getObservations() == null ? "" : item.getObservations());
                row.createCell(3).setCellValue(item.getPortabilityId() == null ? "" : item.getPortabilityId());
                row.createCell(4).setCellValue(item.getReportedDate() == null ? "" : item.getReportedDate());
                row.createCell(5).setCellValue(item.getDistributor() == null ? "" : item.getDistributor());
                row.createCell(6).setCellValue(item.getSellerName() == null ? "" : item.getSellerName());
                row.createCell(7).setCellValue(item.getReportedTime() == null ? "" : item.getReportedTime());
            }

            // getLastCellNum is one past the last index, 8 here, so columns 0 to 7 are sized,
            // after the rows so widths fit the data.
            for (int i = 0; i < headerRow.getLastCellNum(); i++) {
                sheet.autoSizeColumn(i);
            }

            workbook.write(outputStream);
            String fileName = "Reporte-" + getCurrentDate() + ".xlsx";
            logger.info("<<TERMINADO: Proceso generacion de Archivo \n >>");
            return convertToMultipart(fileName, outputStream);


        } catch (Exception e) {
            // Any failure inside the try is rethrown as a RuntimeException carrying only the
            // message, so the original type and stack trace are not passed on.
            logger.error("Error, processing generateExcelFile: " + e);
            throw new RuntimeException(e.getMessage());
        }
    }

    private String getCurrentDate() {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; the pattern has no
        // colons, and two reports made in the same second get the same name.
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    }

    /**
     * Centers text both ways, draws a double border on all four sides and sets a bold font,
     * created in the same workbook because POI fonts belong to one workbook.
     */
    private void styleCells(CellStyle style, Workbook workbook) {
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderTop(BorderStyle.DOUBLE);
        style.setBorderBottom(BorderStyle.DOUBLE);
        style.setBorderLeft(BorderStyle.DOUBLE);
        style.setBorderRight(BorderStyle.DOUBLE);
        Font font = workbook.createFont();
        font.setBold(true);
        style.setFont(font);
    }

    /**
     * Exposes the buffer through MultipartFile without copying it up front; getBytes and
     * getInputStream each take a fresh copy, so the file can be read many times.
     */
    private MultipartFile convertToMultipart(String filename, ByteArrayOutputStream outputStream) {
        return new MultipartFile() {
            @Override
            public String getName() {
                return filename;
            }

            @Override
            public String getOriginalFilename() {
                return filename;
            }

            @Override
            public String getContentType() {
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }

            @Override
            public boolean isEmpty() {
                // Always false; the buffer holds at least a serialised workbook whenever this
                // wrapper is made.
                return false;
            }

            @Override
            public long getSize() {
                return outputStream.size();
            }

            @Override
            public byte[] getBytes() throws IOException {
                return outputStream.toByteArray();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return new ByteArrayInputStream(outputStream.toByteArray());
            }

            @Override
            public void transferTo(File dest) throws IOException, IllegalStateException {
                // Files.newOutputStream creates the destination or truncates an existing one
                // before the copy.
                try (OutputStream out = Files.newOutputStream(dest.toPath())) {
                    StreamUtils.copy(getInputStream(), out);
                }
            }
        };
    }
}
