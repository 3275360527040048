/*
 * Declares a Spring configuration whose one bean is an SFTP session, built through a
 * DefaultSftpSessionFactory set up with host, port, user and password.
 */
package com.callarix.cam.spnmw.app.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.sftp.session.DefaultSftpSessionFactory;
import org.springframework.integration.sftp.session.SftpSession;

@Configuration
public class SftpConfig {

	/**
	 * The session the uploads are written through, opened at startup from the sftp.* settings.
	 */
	@Bean
	public SftpSession sftpSession(@Value("${sftp.host}") String host, @Value("${sftp.port}") int port,
			@Value("${sftp.user}") String user, @Value("${sftp.password}") String password) {
		DefaultSftpSessionFactory factory = new DefaultSftpSessionFactory();
		factory.setHost(host);
		factory.setPort(port);
		factory.setUser(user);
		factory.setPassword(password);
		factory.setAllowUnknownKeys(true);
		// The factory is a local variable rather than a bean, so only this one session is kept.
		// With the default singleton scope, every class that injects it shares that connection.
		return factory.getSession();
	}
}
