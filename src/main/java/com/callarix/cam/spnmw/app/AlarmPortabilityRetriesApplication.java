/*
 * Starts the Spring Boot application without a web server, with JPA repositories taken from the
 * repository package and scheduled tasks enabled.
 */
package com.callarix.cam.spnmw.app;

import java.util.Date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableJpaRepositories("com.callarix.cam.spnmw.app.repository")
@EnableScheduling
public class AlarmPortabilityRetriesApplication {

	public static void main(String[] args) {
		SpringApplication application = new SpringApplication(AlarmPortabilityRetriesApplication.class);
		application.setWebApplicationType(WebApplicationType.NONE);
		application.run(args);

		// Printed only after run returns, which happens once the application context has finished
		// starting.
		System.out.println("Iniciando proceso de AlarmPortabilityRetries- " + new Date());
		System.out.println("Running...");
	}

}
