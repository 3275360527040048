/*
 * Uploads a file's bytes over SFTP to a fixed remote directory using an injected session. It
 * returns a DTO with the file's name and full remote path but no id, of the kind saveExcelRoute
 * takes.
 */
package com.callarix.cam.spnmw.app.service.impl;

import com.callarix.cam.spnmw.app.dtos.model.FileExcelRouteDTO;
import com.callarix.cam.spnmw.app.service.SFTPConnectionService;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.integration.sftp.session.SftpSession;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SFTPConnectionServiceImpl implements SFTPConnectionService {
    @Autowired
    private SftpSession sftpSession;
    /**
     * Ends with a slash, so the file name is appended directly to form the remote path.
     */
    private static final String remotePath = "/app/interfaz/NG_ATTACH_FILES/";
    private final Logger logger = LoggerFactory.getLogger(SFTPConnectionServiceImpl.class);

    @Override
    public FileExcelRouteDTO uploadFile(MultipartFile originalFile) {
        try{
            logger.info("<<INICIADO: Proceso de subir Archivo >>");
            FileExcelRouteDTO dto = new FileExcelRouteDTO();

            byte[] fileContent = originalFile.getBytes();
            String fileName = originalFile.getOriginalFilename();
            String remoteFilePath = remotePath + fileName;

            dto.setName(fileName);
            dto.setRoute(remoteFilePath);
            try (ByteArrayInputStream inputStream = new ByteArrayInputStream(fileContent)) {
                sftpSession.write(inputStream, remoteFilePath);

            } catch (IOException e) {
                logger.error("Error uploading file to SFTP server: {}", e.getMessage());
                // The IOException becomes a RuntimeException, which the outer catch then replaces
                // with a generic message; only this inner path logs the cause.
                throw new RuntimeException(e.getMessage());
            }
            logger.info("<<TERMINADO: Proceso de subir Archivo >> \n");
            return dto;
        }catch (Exception e){
            // Every failure, including getBytes errors, ends as this message with no cause
            // attached, so callers cannot tell what failed.
            throw new RuntimeException("Error Processing upload file.");
        }
    }
}
