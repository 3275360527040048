/*
 * These tests run the reporting cycle end to end against the test database and SFTP server. After
 * seeding parameters, transactions and one earlier report, the main test checks the report table,
 * the saved route row, the notification row and the uploaded workbook. It finds the workbook
 * through the route row, downloads it, removes it from the server and parses it with POI. A second
 * case runs AlarmRetriesReportingExecuteDev with empty tables and expects nothing uploaded or
 * recorded.
 */
package com.callarix.cam.spnmw.app.process.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.integration.sftp.session.SftpSession;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class AlarmRetriesReportingExecuteTest {

	private static final String REMOTE_FOLDER = "/app/interfaz/NG_ATTACH_FILES/";

	@Autowired
	private AlarmRetriesReportingExecute alarmRetriesReportingExecute;

	@Autowired
	private AlarmRetriesReportingExecuteDev alarmRetriesReportingExecuteDev;

	@Autowired
	private SftpSession sftpSession;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@AfterEach
	void clean() {
		// Every table the cycle reads or writes is emptied, including the one in the SWBAPPS
		// schema.
		for (String table : List.of("TC_PORT_PARAM_RETRIES", "TC_PORT_TRANSAC_RETRIES", "TC_PORT_TRANSAC",
				"TC_ALARM_RETRIES_EXCELDATA", "TC_FILE_EXCEL_ROUTES", "SWBAPPS.TC_ENVIAR_RETRIES_ALARMA_CALLS")) {
			jdbcTemplate.update("DELETE FROM " + table);
		}
	}

	@Test
	void reportsUploadsAndAlarmsTransactionsPastTheirThresholds() throws IOException {
		// There are three retry thresholds: 3 by default, 4 for POSTPAGO with channel GESTIONADO,
		// and 2 for POSTPAGO with channel AUTOGESTIONADO.
		jdbcTemplate.update("INSERT INTO TC_PORT_PARAM_RETRIES (ID, NOMBRE, VALOR) VALUES (1, 'RETRIES', '3'), "
				+ "(2, 'POSTPAGO_GESTIONADO_RETRIES', '4'), (3, 'POSTPAGO_AUTOGESTIONADO_RETRIES', '2')");
		jdbcTemplate.update("INSERT INTO TC_PORT_TRANSAC (TCPORTTRANSACID, OPERADOR_DONANTE, TIPO_PRODUCTO) VALUES "
				+ "(1, 'claro', 'PREPAGO'), (2, 'tigo', 'POSTPAGO'), (3, 'claro', 'POSTPAGO'), (4, 'claro', 'PREPAGO'), "
				+ "(5, 'claro', 'PREPAGO')");
		// Trace: 1 has 3 retries against threshold 3 and is reported. 2 has 5 against 4 and is
		// reported. 3 has 1 against 2 and is skipped. 4 has 9 retries but was modified three days
		// ago, so it is skipped.
		jdbcTemplate.update("INSERT INTO TC_PORT_TRANSAC_RETRIES (TCPORTTRANSACID, NUMERO_PORTAR, OBSERVACIONES, RETRIES, "
				+ "MODIFICADO_EL, PORTID, EJECUTIVO, DISTRIBUIDOR, TIPO_CANAL) VALUES "
				+ "(1, '55550001', 'rechazo', '3', CURRENT_DATE, 1001, 'Ana', 'Dist1', NULL), "
				+ "(2, '55550002', NULL, '5', CURRENT_DATE, 1002, 'Luis', 'Dist2', 'GESTIONADO'), "
				+ "(3, '55550003', 'rechazo', '1', CURRENT_DATE, 1003, 'Eva', 'Dist3', 'AUTOGESTIONADO'), "
				+ "(4, '55550004', 'rechazo', '9', CURRENT_DATE - 3, 1004, 'Ana', 'Dist1', NULL), "
				+ "(5, '55550005', 'rechazo', '9', CURRENT_DATE, 1005, 'Ana', 'Dist1', NULL)");
		// Transaction 5 exceeds every threshold today, but this earlier report keeps it out of the
		// new sheet. The row stays, so it still appears in the table query below.
		jdbcTemplate.update("INSERT INTO TC_ALARM_RETRIES_EXCELDATA (ID, NUMERO_PORTAR, DIA_REPORTADO) VALUES "
				+ "(-1, '55550005', CURRENT_DATE - 5)");

		alarmRetriesReportingExecute.executeProcess();

		// The two new reports plus the earlier row give three numbers.
		assertEquals(List.of("55550001", "55550002", "55550005"), jdbcTemplate.queryForList(
				"SELECT NUMERO_PORTAR FROM TC_ALARM_RETRIES_EXCELDATA ORDER BY NUMERO_PORTAR", String.class));
		Map<String, Object> route = jdbcTemplate.queryForMap("SELECT FILE_NAME, ROUTE, STATUS FROM TC_FILE_EXCEL_ROUTES");
		// Lower-case keys match the column labels that the map comparison below sees.
		String fileName = (String) route.get("file_name");
		assertEquals(REMOTE_FOLDER + fileName, route.get("route"));
		assertEquals("ENVIADO", route.get("status"));
		// The notification row names the uploaded file, with error code "0" and message "N/A".
		assertEquals(Map.of("in_alarm_retries", "ALARMA", "in_alarm_retries_excel", fileName, "in_error_code", "0",
				"in_error_message", "N/A"), jdbcTemplate.queryForMap("SELECT IN_ALARM_RETRIES, IN_ALARM_RETRIES_EXCEL, "
						+ "IN_ERROR_CODE, IN_ERROR_MESSAGE FROM SWBAPPS.TC_ENVIAR_RETRIES_ALARMA_CALLS"));

		ByteArrayOutputStream content = new ByteArrayOutputStream();
		sftpSession.read(REMOTE_FOLDER + fileName, content);
		// Removing the file keeps the remote folder's entry count steady for
		// onDemandCycleWithNothingToReportUploadsNothing.
		sftpSession.remove(REMOTE_FOLDER + fileName);
		try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(content.toByteArray()))) {
			Sheet sheet = workbook.getSheet("Data");
			assertEquals(List.of("NUMERO", "OPERADOR", "MOTIVO DE RECHAZO", "ID PORTABILIDAD", "DIA", "DISTRIBUIDOR",
					"EJECUTIVO", "HORA REPORTADO"), texts(sheet.getRow(0)));
			assertEquals(BorderStyle.DOUBLE, sheet.getRow(0).getCell(0).getCellStyle().getBorderTop());
			// Today's date comes from the database, so it matches both the seeded CURRENT_DATE and
			// its text form.
			String today = jdbcTemplate.queryForObject("SELECT CAST(CURRENT_DATE AS TEXT)", String.class);
			// Rows are keyed by number and keep columns 1 to 6. The reported hour changes from run
			// to run, so it is left out.
			Map<String, List<String>> rows = IntStream.rangeClosed(1, sheet.getLastRowNum()).mapToObj(i -> texts(sheet.getRow(i)))
					.collect(Collectors.toMap(row -> row.get(0), row -> row.subList(1, 7)));
			// Operators come out in upper case, and the null observation of transaction 2 shows as
			// an empty cell.
			assertEquals(Map.of("55550001", List.of("CLARO", "rechazo", "1001", today, "Dist1", "Ana"),
					"55550002", List.of("TIGO", "", "1002", today, "Dist2", "Luis")), rows);
		}
	}

	@Test
	void onDemandCycleWithNothingToReportUploadsNothing() throws IOException {
		// The folder may already hold other files, so the count is taken before the run rather
		// than expected to be zero.
		int remoteEntries = sftpSession.list(REMOTE_FOLDER).length;

		alarmRetriesReportingExecuteDev.executeProcess();

		assertEquals(remoteEntries, sftpSession.list(REMOTE_FOLDER).length);
		assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM TC_FILE_EXCEL_ROUTES", Integer.class));
		assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM SWBAPPS.TC_ENVIAR_RETRIES_ALARMA_CALLS", Integer.class));
	}

	private static List<String> texts(Row row) {
		DataFormatter formatter = new DataFormatter();
		// DataFormatter turns a missing cell into an empty string, so each row gives exactly eight
		// texts.
		return IntStream.range(0, 8).mapToObj(i -> formatter.formatCellValue(row.getCell(i))).collect(Collectors.toList());
	}
}
