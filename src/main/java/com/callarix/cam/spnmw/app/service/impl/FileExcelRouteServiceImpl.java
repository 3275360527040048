/*
 * Keeps a database record per uploaded file. saveExcelRoute stores the name and route with status
 * PENDIENTE and the current time. updateStatusExcelRoute later finds a record by the id
 * saveExcelRoute returned and sets it to ENVIADO.
 */
package com.callarix.cam.spnmw.app.service.impl;

import com.callarix.cam.spnmw.app.dtos.model.FileExcelRouteDTO;
import com.callarix.cam.spnmw.app.dtos.response.FileExcelRouteResponse;
import com.callarix.cam.spnmw.app.entity.FileExcelRoute;
import com.callarix.cam.spnmw.app.repository.FileExcelRouteRepository;
import com.callarix.cam.spnmw.app.service.FileExcelRouteService;

import java.time.LocalDateTime;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class FileExcelRouteServiceImpl implements FileExcelRouteService {

    @Autowired
    private FileExcelRouteRepository fileExcelRouteRepository;
    /**
     * The two status values written to FileExcelRoute records: PENDIENTE on creation, ENVIADO once
     * sent.
     */
    private final static String PENDING = "PENDIENTE";
    private final static String SENT = "ENVIADO";
    private final Logger logger = LoggerFactory.getLogger(FileExcelRouteServiceImpl.class);

    @Override
    public FileExcelRouteDTO saveExcelRoute(FileExcelRouteDTO req) {
        try {
            logger.info("<<INICIADO: Guardar Ruta de archivo en db >>");
            // Logs the route and name before saving, so a failed save still leaves them in the
            // log.
            logger.info("Route is: {}, And file name is: {}", req.getRoute(), req.getName());

            FileExcelRoute file = new FileExcelRoute();
            file.setName(req.getName());
            file.setRoute(req.getRoute());
            file.setStatus(PENDING);
            // Server local time without zone, taken when the record is built.
            file.setLocalDateTime(LocalDateTime.now());

            FileExcelRoute saved = fileExcelRouteRepository.save(file);

            logger.info("FileExcelRoute was saved successfully.");
            logger.info("<<TERMINADO: Guardar Ruta de archivo en db \n >>");
            // The DTO carries the id from the saved entity, which is the value
            // updateStatusExcelRoute needs to find this record.
            return new FileExcelRouteDTO(saved.getId(), saved.getName(), saved.getRoute());

        }catch ( DataAccessException e){
            logger.error("Error saving FileExcelRoute, message:{}", e.getMessage());
            throw new RuntimeException("Error Processing SaveExcel: {}" + e.getMessage());
        }
    }

    @Override
    public void updateStatusExcelRoute(Long id) {
        logger.info("<<INICIADO: Actualizacion de ESTADO al Archivo enviado>> ");
        try{
            // A missing id is silently ignored; an error is logged and thrown on to the caller.
            Optional<FileExcelRoute> entity = fileExcelRouteRepository.findById(id);
            if(entity.isPresent()){
                entity.get().setStatus(SENT);
                // The entity loaded by findById is saved again so the changed status is written;
                // the method declares no transaction of its own.
                fileExcelRouteRepository.save(entity.get());
            }
        }catch(Exception e){
            logger.error("Error updating Excel status: {}", e.getMessage());
            throw e;
        }
        logger.info("<<TERMINADO: Actualizacion de ESTADO al Archivo enviado>> \n");
    }

    @Override
    public FileExcelRouteResponse getExcelRoute() {
        return null;
    }

}
