/*
 * Supplies two String beans that hold cron expressions. Each is read by key from a parameters
 * table through the repository, and a fixed default is used when no row matches. Both are
 * singletons, so a changed value is read again only when the context is rebuilt.
 */
package com.callarix.cam.spnmw.app.config;

import com.callarix.cam.spnmw.app.entity.PortAlarmParameters;
import com.callarix.cam.spnmw.app.repository.PortAlarmParametersRepository;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CronConfig {

	@Autowired
	private PortAlarmParametersRepository configRepository;

	private static final Logger logger = LoggerFactory.getLogger(CronConfig.class);

	private static final String ALARM_CRON = "ALARM_CRON";
	private static final String CLEAN_CRON = "CLEAN_DATA_CRON";

	@Bean
	public String getAlarmCronValue() {

		Optional<PortAlarmParameters> conf = configRepository.findConfig(ALARM_CRON);
		logger.info("AlarmCron value is present? {}", conf.isPresent());
		// The value is returned as stored, without checking that it is a valid cron expression.
		if (conf.isPresent()) {
			logger.info("AlarmCron values is: {}", conf.get().getValue());
			return conf.get().getValue();
		}
		// Spring cron fields are second, minute, hour, day, month and weekday, so this fires at
		// 10:00:00 and 15:00:00 every day.
		return "0 0 10,15 * * *";
	}

	@Bean
	public String getCleanCronValue() {
		Optional<PortAlarmParameters> conf = configRepository.findConfig(CLEAN_CRON);
		// Unlike the alarm bean, this bean logs nothing when the key is missing.
		if (conf.isPresent()) {
			logger.info("Config values is: {}", conf.get().getValue());
			return conf.get().getValue();
		}
		// Fires at 12:00:00 every Sunday.
		return "0 0 12 ? * SUN";
	}

}
