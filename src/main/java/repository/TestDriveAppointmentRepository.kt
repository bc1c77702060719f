package repository

/**
 * Test drives and sites; its implementation is `testdrive.mapper.TestDriveMappers`.
 */
interface TestDriveAppointmentRepository
