/*
 * These tests check that both scheduled jobs are registered with the right cron expressions and
 * that the clean job empties the report table. The cron checks read the scheduler's registered
 * tasks and key them by the annotated method's name. The stored-cron case inserts its parameters
 * and then starts a separate context, so the rows already exist when that context reads its crons.
 * After each test, the parameter and report tables are emptied.
 */
package com.callarix.cam.spnmw.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.callarix.cam.spnmw.app.process.impl.CleanAlarmRetriesExecute;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class AlarmPortabilityRetriesApplicationTest {

	@Autowired
	private ScheduledTaskHolder scheduledTaskHolder;

	@Autowired
	private CleanAlarmRetriesExecute cleanAlarmRetriesExecute;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@AfterEach
	void clean() {
		// Removing the stored parameters keeps the crons inserted by
		// schedulesBothJobsWithStoredCrons from reaching any later context.
		jdbcTemplate.update("DELETE FROM TC_PORT_PARAM_RETRIES");
		jdbcTemplate.update("DELETE FROM TC_ALARM_RETRIES_EXCELDATA");
	}

	@Test
	void schedulesBothJobsWithDefaultCronsWhenNoneIsStored() {
		// With no ALARM_CRON or CLEAN_DATA_CRON rows, executeProcess runs daily at 10:00:00 and
		// 15:00:00, and cleanAlarmRetries runs on Sundays at 12:00:00.
		assertEquals(Map.of("executeProcess", "0 0 10,15 * * *", "cleanAlarmRetries", "0 0 12 ? * SUN"),
				cronsByMethod(scheduledTaskHolder));
	}

	@Test
	void schedulesBothJobsWithStoredCrons() {
		jdbcTemplate.update("INSERT INTO TC_PORT_PARAM_RETRIES (ID, NOMBRE, VALOR) VALUES "
				+ "(1, 'ALARM_CRON', '0 */5 * * * *'), (2, 'CLEAN_DATA_CRON', '0 0 1 * * MON')");
		// Try-with-resources closes this second context, so its scheduler stops when the test
		// ends.
		try (ConfigurableApplicationContext context = new SpringApplicationBuilder(AlarmPortabilityRetriesApplication.class)
				.web(WebApplicationType.NONE).profiles("test").run()) {
			assertEquals(Map.of("executeProcess", "0 */5 * * * *", "cleanAlarmRetries", "0 0 1 * * MON"),
					cronsByMethod(context.getBean(ScheduledTaskHolder.class)));
		}
	}

	@Test
	void cleanJobEmptiesTheReportTable() {
		jdbcTemplate.update("INSERT INTO TC_ALARM_RETRIES_EXCELDATA (ID, NUMERO_PORTAR, DIA_REPORTADO) VALUES "
				+ "(1, '55550001', now()), (2, '55550002', now())");

		// The job is called directly instead of waiting for its Sunday cron.
		cleanAlarmRetriesExecute.cleanAlarmRetries();

		assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM TC_ALARM_RETRIES_EXCELDATA", Integer.class));
	}

	private static Map<String, String> cronsByMethod(ScheduledTaskHolder holder) {
		// Each task is cast to CronTask and its runnable to ScheduledMethodRunnable, so any other
		// kind of task throws ClassCastException. toMap also throws if two scheduled methods share
		// a name.
		return holder.getScheduledTasks().stream().map(task -> (CronTask) task.getTask())
				.collect(Collectors.toMap(task -> ((ScheduledMethodRunnable) task.getRunnable()).getMethod().getName(),
						CronTask::getExpression));
	}
}
